package zct.hsgd.wingui.winactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * A callback wrapped by getWRP and called after its screen's onDestroy cleared it: it does nothing, and one that
 * returns a primitive answers false or 0.
 */
@RunWith(RobolectricTestRunner.class)
public class WinWeakReferenceHelperTest {

    @Test
    public void aClearedCallbackWithAPrimitiveResultAnswersItsDefault() {
        WinWeakReferenceHelper helper = new WinWeakReferenceHelper();
        BooleanSupplier callback = helper.getWRP(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return true;
            }
        });

        helper.onDestroy();

        assertFalse(callback.getAsBoolean());
        assertEquals(0, callback.hashCode());
    }
}
