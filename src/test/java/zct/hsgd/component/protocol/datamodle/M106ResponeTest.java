/*
 * Parses JSON into M106Respone and checks two nested parts. One is a dealer whose pay types are
 * null. The other is a product whose gift list must survive being written to a Parcel and read
 * back.
 */
package zct.hsgd.component.protocol.datamodle;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The product list a page hands the getProductList action: parsed as an M106 response, its products then go to the
 * next screen as parcelables.
 */
@RunWith(RobolectricTestRunner.class)
public class M106ResponeTest {

    @Test
    public void dealerWhosePayTypesAreNullIsParsed() {
        M106Respone response = new M106Respone();
        response.instance("{\"dealerinfo\":[{\"dealerid\":\"d1\",\"payInfo\":{\"isOnline\":\"1\",\"payTypes\":null},"
                + "\"minOrderAmount\":\"100\"}]}");

        DealerInfo dealer = response.getDealerinfos().get(0);
        assertEquals("100", dealer.getMinOrderAmount());
        // A null payTypes must give an empty list, not null, so callers can take its size without
        // a check.
        assertEquals(0, dealer.getPayTypeList().size());
    }

    @Test
    public void productKeepsItsPackageGiftsThroughAParcel() {
        M106Respone response = new M106Respone();
        response.instance("{\"products\":[{\"prodId\":\"p1\",\"promProducts\":[{\"name\":\"赠品一\",\"number\":\"2\"}]}]}");

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(response.getProdInfos().get(0), 0);
        // The position is rewound to 0 before reading; otherwise readParcelable would start past
        // the written data.
        parcel.setDataPosition(0);
        // ProdInfo's class loader lets the parcel find the class it has to rebuild.
        ProdInfo product = parcel.readParcelable(ProdInfo.class.getClassLoader());
        parcel.recycle();

        List<ProdGiftAys> gifts = product.getProdGiftsAys();
        assertEquals(1, gifts.size());
        assertEquals("赠品一", gifts.get(0).getName());
        assertEquals("2", gifts.get(0).getNumber());
    }
}
