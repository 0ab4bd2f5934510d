/*
 * Checks that the multi-type list adapter gives two items of different kinds their own service
 * instances, even when the items' hash values are equal. Each Item fills itself by asking the
 * factory passed to fillItem for a service, and records the result in handedOut. The test converts
 * one item of each kind and compares the two services recorded. The overridden serviceOf returns a
 * new service on every call, so a shared instance could only come from the adapter reusing one.
 */
package com.daldaro.ptbasicres.mutitype;

import static org.junit.Assert.assertNotSame;

import android.content.Context;

import com.daldaro.commonadapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class BaseMultiItemListAdapterTest {

    /**
     * Filled in call order, so index 0 and 1 hold the services for the first and second convert
     * calls.
     */
    private final List<IService> handedOut = new ArrayList<>();

    /** Items of different kinds whose hash values happen to be equal. */
    private class Item implements AbstractItem<IService> {
        private final int type;

        Item(int type) {
            this.type = type;
        }

        @Override
        public int itemType() {
            return type;
        }

        @Override
        public int hashCode() {
            // With a constant hash only itemType tells the two items apart.
            return 42;
        }

        @Override
        public void fillItem(Context context, ViewHolder holder, int position, IService.Factory<IService> serviceFactory) {
            handedOut.add(serviceFactory.create(this));
        }
    }

    @Test
    public void itemsOfDifferentKindsGetTheirOwnService() {
        // The context and holder are null here and in convert; this works because Item.fillItem
        // never touches them.
        BaseMultiItemListAdapter adapter = new BaseMultiItemListAdapter(null, null, new ArrayList<>()) {
            @Override
            protected IService serviceOf(AbstractItem abstractItem) {
                return new IService() { };
            }
        };

        adapter.convert(null, new Item(1), 0);
        adapter.convert(null, new Item(2), 1);

        assertNotSame(handedOut.get(0), handedOut.get(1));
    }
}
