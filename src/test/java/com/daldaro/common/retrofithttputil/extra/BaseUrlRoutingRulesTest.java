/*
 * Checks how BaseUrlRequestBuildStrategy rewrites a request's base URL from its KEY_BASE_URL
 * header. It uses the types that MultipleBaseUrlHelper.init registers from an interface's constant
 * fields. For a registered type, the base is replaced by what the resolver returns for the current
 * environment; path and query are kept and the header is removed. An unknown type leaves the
 * request untouched. init rejects a type field that is not a String, and BaseRequestInfo rejects
 * an empty relative URL.
 */
package com.daldaro.common.retrofithttputil.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.daldaro.common.retrofithttputil.extra.annotation.TypeDef;

import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules by which a request's base URL is rewritten and base URL types are registered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseUrlRoutingRulesTest {
    private static final String DEFAULT = "http://gateway.main-site.example/";

    /**
     * Its only marked field is an int, so init throws IllegalStateException.
     */
    public interface WrongTypes {
        @TypeDef
        int NOT_A_STRING = 1;
    }

    public interface Types {
        @TypeDef
        String ROUTED = "ROUTED_TYPE";
        String NOT_MARKED = "NOT_MARKED_TYPE";
    }

    /**
     * Every request targets the default base with the same path and query, and carries the given
     * type key in the routing header.
     */
    private static Request request(String key) {
        return new Request.Builder().url(DEFAULT + "orthocloud-ai-recovery/a?b=c")
                .header(AbstractRetrofitProvider.KEY_BASE_URL, key).build();
    }

    @Test
    public void aRegisteredTypeIsReplacedByItsUrlInTheCurrentEnvironment() {
        // The resolver builds a host from the environment value. The expected URL below shows
        // ENV_OFFLINE reaching it as 1.
        MultipleBaseUrlHelper.init(Types.class, (type, env) -> "http://" + env + ".routed.example/", Env.ENV_OFFLINE);

        Request out = new BaseUrlRequestBuildStrategy().newCall(request(Types.ROUTED), DEFAULT);

        assertEquals("http://1.routed.example/orthocloud-ai-recovery/a?b=c", out.url().toString());
        // The routing header is removed once the URL has been rewritten.
        assertNull(out.header(AbstractRetrofitProvider.KEY_BASE_URL));
        // Only fields marked @TypeDef are registered.
        assertNull(MultipleBaseUrlHelper.baseUrlOf(Types.NOT_MARKED));
    }

    @Test
    public void anUnknownTypeLeavesTheRequestAsItWas() {
        // init is not called here; the test relies only on "NO_SUCH_TYPE" never being registered,
        // so both URL and header stay as given.
        Request in = request("NO_SUCH_TYPE");

        Request out = new BaseUrlRequestBuildStrategy().newCall(in, DEFAULT);

        assertEquals(in.url(), out.url());
        assertEquals("NO_SUCH_TYPE", out.header(AbstractRetrofitProvider.KEY_BASE_URL));
    }

    @Test
    public void aTypeFieldThatIsNotAStringIsRejected() {
        assertThrows(IllegalStateException.class,
                () -> MultipleBaseUrlHelper.init(WrongTypes.class, (type, env) -> "http://x.example/", Env.ENV_ONLINE));
    }

    @Test
    public void aRequestInfoWithoutARelativeUrlIsRejected() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> BaseRequestInfo.newMapParam("ROUTED_TYPE", "", null));
        assertEquals("relativeUrl is null or empty", e.getMessage());
    }
}
