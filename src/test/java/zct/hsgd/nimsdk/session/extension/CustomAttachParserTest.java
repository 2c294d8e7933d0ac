/*
 * Round-trips the app's custom chat attachments through CustomAttachParser, both directly and
 * through a full send and receive in the IM SDK's local cloud. The first test registers two
 * accounts, sends an order card as one and logs in as the other to receive it, relying on
 * SessionHelper.init to register the parser. The other tests call toJson(true) and parse the
 * result back, or parse hand-written JSON. The checks cover fields surviving, fields never set
 * coming back null, the type numbers in the JSON, and inputs that give no attachment at all.
 */
package zct.hsgd.nimsdk.session.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderOrder;
import com.netease.nimlib.local.LocalImCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zct.hsgd.nimsdk.session.SessionHelper;

/**
 * The app's custom chat cards: written to JSON when sent and turned back into cards by the parser
 * SessionHelper registers with the IM SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomAttachParserTest {

    /**
     * The tests that bypass the SDK call this parser directly.
     */
    private final CustomAttachParser mParser = new CustomAttachParser();

    @Test
    public void orderCardSentInAChatArrivesAsAnOrderCard() throws Exception {
        // init registers the parser with the SDK; the received message is cast to OrderAttachment
        // below, which depends on that registration.
        SessionHelper.init();
        LocalImCloud.getInstance().registerAccount("saler1", "t1");
        LocalImCloud.getInstance().registerAccount("buyer1", "t2");
        final List<IMMessage> received = new ArrayList<>();
        Observer<List<IMMessage>> observer = new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> messages) {
                received.addAll(messages);
            }
        };
        // true registers the observer; the finally block unregisters it with false so later tests
        // don't collect these messages.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, true);
        try {
            OrderAttachment order = new OrderAttachment();
            order.setOrderId("SO-1001");
            order.setTotalPrice(88.5);
            order.setGoodsTypes(3);
            order.setGoodsCount(7);
            order.setTreeCode("T01");
            order.setImageArr(Arrays.asList("http://img/1.png", "http://img/2.png"));
            order.setIsBuyer("1");
            order.setCustomerId("C9");
            // The order is sent while logged in as saler1, addressed to buyer1.
            NIMClient.getService(AuthService.class).login(new LoginInfo("saler1", "t1"));
            NIMClient.getService(MsgService.class).sendMessage(
                    MessageBuilder.createCustomMessage("buyer1", SessionTypeEnum.P2P, "order", order), false);
            shadowOf(Looper.getMainLooper()).idle();
            // Nothing arrives while logged in as the sender, so the single message counted below
            // can only be buyer1's delivery.
            assertEquals("the sender is not sent its own message", 0, received.size());
            NIMClient.getService(AuthService.class).logout();
            // Logging in as buyer1 delivers the waiting message; idling runs the observer
            // callback.
            NIMClient.getService(AuthService.class).login(new LoginInfo("buyer1", "t2"));
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, received.size());
            OrderAttachment got = (OrderAttachment) received.get(0).getAttachment();
            // A different instance shows the card was rebuilt from JSON, not handed over as the
            // same object.
            assertNotSame(order, got);
            assertEquals("SO-1001", got.getOrderId());
            // A delta of 0 demands the exact double; 88.5 is exact in binary, so an exact match is
            // possible.
            assertEquals(88.5, got.getTotalPrice(), 0);
            assertEquals(3, got.getGoodsTypes());
            assertEquals(7, got.getGoodsCount());
            assertEquals(Arrays.asList("http://img/1.png", "http://img/2.png"), got.getImageArr());
            assertEquals("1", got.getIsBuyer());
            assertEquals("C9", got.getCustomerId());
            // the tree code has no getter: it has to survive the next trip on the wire
            assertEquals("T01", new JSONObject(got.toJson(false)).getJSONObject("data").getString("treeCode"));
            // the chat shows it with the order holder; IMNotifier announces type 1 as an order
            assertSame(MsgViewHolderOrder.class, NimUIKit.getMsgItemViewHolder(got));
            assertEquals("1", new JSONObject(got.toJson(false)).optString("type"));
        } finally {
            // Cleanup runs even when an assert fails, so neither the observer nor buyer1's session
            // carries over into other tests.
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, false);
            NIMClient.getService(AuthService.class).logout();
        }
    }

    @Test
    public void productAndCouponCardsComeBackWithTheirFields() throws Exception {
        GoodAttachment good = new GoodAttachment();
        good.setImageURL("http://img/p.png");
        good.setTitle("洗衣液 2kg");
        good.setPrice(19.9);
        // The card goes through toJson and straight back through the parser, without the SDK.
        GoodAttachment goodBack = (GoodAttachment) mParser.parse(good.toJson(true));
        assertEquals("http://img/p.png", goodBack.getImageURL());
        assertEquals("洗衣液 2kg", goodBack.getTitle());
        // 19.9 is not exact in binary, so a delta of 0 passes only if the same double is written
        // and read back.
        assertEquals(19.9, goodBack.getPrice(), 0);

        RedPacketAttachment coupon = new RedPacketAttachment();
        coupon.setRedPacketId("RP-7");
        coupon.setCounponTitle("满100减10");
        RedPacketAttachment couponBack = (RedPacketAttachment) mParser.parse(coupon.toJson(true));
        assertEquals("RP-7", couponBack.getRedPacketId());
        assertEquals("满100减10", couponBack.getCounponTitle());
        // The coupon card carries type 3 in its JSON.
        assertEquals("3", new JSONObject(couponBack.toJson(false)).optString("type"));
    }

    @Test
    public void fieldsNeverSetComeBackUnset() throws Exception {
        OrderAttachment order = new OrderAttachment();
        order.setOrderId("SO-2");
        // Only the order id is set; the other fields must come back null, not as empty strings or
        // empty lists.
        OrderAttachment back = (OrderAttachment) mParser.parse(order.toJson(true));
        assertEquals("SO-2", back.getOrderId());
        assertNull(back.getImageArr());
        assertNull(back.getIsBuyer());
        assertNull(back.getCustomerId());

        // Hand-written JSON with a numeric type and no coupon title key gives a null title.
        RedPacketAttachment noTitle = (RedPacketAttachment) mParser.parse("{\"type\":3,\"data\":{\"redPacketId\":\"R\"}}");
        assertNull(noTitle.getCounponTitle());
        // With no data object at all the parser still returns a GoodAttachment, with a null title
        // and a price of 0.
        GoodAttachment noData = (GoodAttachment) mParser.parse("{\"type\":2}");
        assertNull(noData.getTitle());
        assertEquals(0, noData.getPrice(), 0);
    }

    @Test
    public void unknownTypeOrBrokenJsonIsNoCard() {
        // An unknown type, a missing type, non-JSON text and null all give null rather than an
        // exception.
        assertNull(mParser.parse("{\"type\":9,\"data\":{\"orderId\":\"x\"}}"));
        assertNull(mParser.parse("{\"data\":{}}"));
        assertNull(mParser.parse("not json"));
        assertNull(mParser.parse(null));
        // A type given as the string "1" counts the same as the number, and empty data still gives
        // an order card.
        assertTrue(mParser.parse("{\"type\":\"1\",\"data\":{}}") instanceof OrderAttachment);
    }
}
