/*
 * Checks the CoroutineExceptionHandler that ViewModelsKt.coroutineExceptionHandler builds around a
 * MutableLiveData. Each test hands one failure straight to handleException, outside any coroutine,
 * and reads back the AsyncData that ended up in the LiveData.
 */
package com.daldaro.extlib.lifecycles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.daldaro.extlib.network.AsyncData;

import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The handler every ViewModel launches its requests with turns a failure into the AsyncData its
 * screen observes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CoroutineErrorWrappingTest {

    /**
     * Builds a fresh LiveData and handler on every call, so no value carries over between tests.
     * It returns null if the handler stored nothing.
     */
    private static AsyncData fail(Throwable failure) {
        MutableLiveData<AsyncData> liveData = new MutableLiveData<>();
        CoroutineExceptionHandler handler = ViewModelsKt.coroutineExceptionHandler(liveData);
        handler.handleException(EmptyCoroutineContext.INSTANCE, failure);
        // Drains the main looper so that a value posted to the main thread, rather than set
        // directly, is in place before getValue reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return liveData.getValue();
    }

    @Test
    public void anUnknownHostBecomesAPlainNetworkError() {
        AsyncData data = fail(new UnknownHostException("dev-gateway.main-site.example"));

        assertEquals(AsyncData.STATE_ERROR, data.getState());
        // The host text in the exception does not reach the result. The data is a Throwable
        // carrying a fixed message that the test spells out.
        assertEquals("网络错误", ((Throwable) data.getData()).getMessage());
    }

    @Test
    public void otherFailuresArePassedOnAsTheError() {
        IllegalStateException failure = new IllegalStateException("Response failure, code is 500");

        AsyncData data = fail(failure);

        assertEquals(AsyncData.STATE_ERROR, data.getState());
        // assertSame requires the very exception object that was thrown, not a wrapper or a copy.
        assertSame(failure, data.getData());
    }

    @Test
    public void cancellingIsReportedAsCancelledNotAsAnError() {
        // Cancellation yields the shared CANCELLED instance, checked by identity, and no error
        // state.
        assertSame(AsyncData.CANCELLED, fail(new CancellationException("left the screen")));
    }
}
