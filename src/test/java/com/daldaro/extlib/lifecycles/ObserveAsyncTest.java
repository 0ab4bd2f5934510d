/*
 * Checks ViewModelsKt.observeAsync. request() wires two recording callbacks to a LiveData under an
 * owner that is already resumed, then marks the request as started. Each test then sets one
 * finished outcome and checks which list received it and that the observer has been removed. The
 * lists are instance fields, so the lambdas record into them and the asserts read them afterwards.
 */
package com.daldaro.extlib.lifecycles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import com.daldaro.extlib.network.AsyncData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A screen's request result reaches only the matching callback, and the observer lets go once the
 * request has finished.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ObserveAsyncTest {
    /**
     * JUnit builds a new test instance for each test method, so both lists start empty in every
     * test.
     */
    private final List<Object> responses = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();

    private MutableLiveData<AsyncData> request() {
        // createUnsafe skips the main-thread check. The owner given to the registry throws from
        // getLifecycle, so any call to it would fail the test.
        LifecycleRegistry registry = LifecycleRegistry.createUnsafe(new LifecycleOwner() {
            @NonNull @Override public Lifecycle getLifecycle() { throw new AssertionError(); }
        });
        LifecycleOwner owner = new LifecycleOwner() {
            @NonNull @Override public Lifecycle getLifecycle() { return registry; }
        };
        // RESUMED makes the owner active, so each setValue below reaches the observer at once.
        registry.setCurrentState(Lifecycle.State.RESUMED);
        MutableLiveData<AsyncData> liveData = new MutableLiveData<>();
        ViewModelsKt.<String>observeAsync(liveData, owner,
                e -> { errors.add(e); return Unit.INSTANCE; },
                r -> { responses.add(r); return Unit.INSTANCE; });
        // START is set after observing, so the observer sees it first. Both tests expect neither
        // list to receive anything for it.
        liveData.setValue(AsyncData.START);
        return liveData;
    }

    @Test
    public void aResponseGoesToOnResponseAndEndsTheObservation() {
        MutableLiveData<AsyncData> liveData = request();
        liveData.setValue(AsyncData.ofResponse().withData("ok"));
        assertEquals(List.of("ok"), responses);
        assertTrue(errors.isEmpty());
        // No observers remain, which shows observeAsync removed itself once the finished result
        // arrived.
        assertFalse(liveData.hasObservers());
    }

    @Test
    public void anErrorGoesToOnErrorOnly() {
        MutableLiveData<AsyncData> liveData = request();
        IllegalStateException failure = new IllegalStateException("boom");
        liveData.setValue(AsyncData.ofError().withData(failure));
        assertEquals(List.of(failure), errors);
        assertTrue(responses.isEmpty());
        assertFalse(liveData.hasObservers());
    }
}
