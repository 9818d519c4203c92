/*
 * Robolectric tests that sign in a buyer and drive the cart, submit-order and address screens
 * through Host, on a 900dp tall screen. They check both the shown text and what reached the
 * backend. The helpers pair each click with Host.settle so answers arrive before the checks, and
 * they read screens as text joined by bars. Backend.requests is compared before and after a click
 * to show that nothing was sent.
 */
package cn.sylarel.xinangou.app.purchaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.activity.EditAddressActivity;
import cn.sylarel.xinangou.app.purchaser.activity.SubmitOrderActivity;
import cn.sylarel.xinangou.app.purchaser.fragment.CityPickerDialog;
import cn.sylarel.xinangou.app.purchaser.widget.NumberPickerView;
import cn.sylarel.xinangou.backend.Backend;
import cn.sylarel.xinangou.backend.SignIn;
import cn.sylarel.xinangou.host.Host;
import cn.sylarel.xinangou.lib.base.utils.Routers;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Delivery address, cart and submit order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class CartOrderJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.startBackend();
    }

    /**
     * Settling after the click makes sure the request it starts is answered before the caller
     * checks the screen.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.settle();
    }

    /**
     * Joins texts with a bar between them, so views showing A and B give A|B; a bar follows only
     * non-empty text, so an empty first text leaves no leading bar.
     */
    private static String text(Activity a, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(sb.length() > 0 ? "|" : "").append(((TextView) a.findViewById(id)).getText());
        }
        return sb.toString();
    }

    /**
     * All text under the window's decor view, joined with bars; the tests use it with contains, so
     * an expected run of cart rows may sit anywhere on screen.
     */
    private static String texts(Activity a) {
        return String.join("|", Host.texts(a.getWindow().getDecorView()));
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Starts the order screen by route from the launched main screen and returns what Host.follow
     * gives back.
     */
    private Activity openOrder() {
        Routers.open("sylarel://order", Host.launch());
        return Host.follow();
    }

    /** The order page opens the address screen and reloads the address when it comes back. */
    private Activity editAddress(Activity order) {
        order.findViewById(R.id.ll_address).performClick();
        return Host.follow();
    }

    /**
     * The address screen must have finished with RESULT_OK. Robolectric doesn't hand that on, so
     * receiveResult delivers it to the order screen under the request that started the address
     * screen. Settle then lets the reload's answer arrive.
     */
    private static void backTo(Activity order, Activity edit) {
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(order).receiveResult(new Intent(order, EditAddressActivity.class), Activity.RESULT_OK, null);
        Host.settle();
    }

    @Test
    public void addressAddedWithPickedRegionThenUpdated() {
        // Signs in the buyer who has no saved address, the same buyer the no-address submit test
        // uses.
        SignIn.signIn(app, SignIn.OTHER_BUYER_TOKEN);
        Activity order = openOrder();
        Activity edit = editAddress(order);
        assertTrue(edit instanceof EditAddressActivity);
        type(edit, R.id.et_edit_address_person_name, "李四");
        type(edit, R.id.et_edit_address_phone, "13900000002");
        type(edit, R.id.et_edit_address_detail, "五星街2号");
        // the picker's choice: 四川省 (first) / 自贡市 / 贡井区
        click(edit, R.id.et_edit_address_address);
        CityPickerDialog picker = (CityPickerDialog) ((AppCompatActivity) edit).getSupportFragmentManager()
                .findFragmentByTag("city_picker");
        View v = picker.getView();
        NumberPickerView city = v.findViewById(R.id.picker_city);
        // Index 1 is the second city; onValueChange is then called with old 0 and new 1, so the
        // dialog reacts as it would to a scroll, before the district is set.
        city.setValue(1);
        picker.onValueChange(city, 0, 1);
        ((NumberPickerView) v.findViewById(R.id.picker_district)).setValue(1);
        v.findViewById(R.id.tv_complete).performClick();
        assertEquals("四川省自贡市贡井区", text(edit, R.id.et_edit_address_address));
        // an empty name is refused with its hint and nothing is sent
        type(edit, R.id.et_edit_address_person_name, " ");
        int requests = Backend.requests();
        click(edit, R.id.ib_edit_address_save);
        assertEquals(app.getString(R.string.edit_address_person_name_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(requests, Backend.requests());
        assertFalse(edit.isFinishing());
        type(edit, R.id.et_edit_address_person_name, "李四");
        click(edit, R.id.ib_edit_address_save);
        backTo(order, edit);
        int[] address = {R.id.tv_address_user_name, R.id.tv_address_phone, R.id.tv_address_address};
        assertEquals("李四|13900000002|四川省自贡市贡井区五星街2号", text(order, address));
        // opened again it shows the saved address; a change updates it
        edit = editAddress(order);
        assertEquals("李四|四川省自贡市贡井区", text(edit, R.id.et_edit_address_person_name, R.id.et_edit_address_address));
        type(edit, R.id.et_edit_address_person_name, "李小店");
        click(edit, R.id.ib_edit_address_save);
        backTo(order, edit);
        assertEquals("李小店|13900000002|四川省自贡市贡井区五星街2号", text(order, address));
    }

    @Test
    public void cartQuantityCappedThenSentAndRowShowsNewPrice() {
        SignIn.signIn(app);
        Activity main = Host.launch();
        click(main, R.id.ib_purchaser_4);
        // Rows read shop, product, unit price and quantity, with the total last: 25 × 5 + 68 × 2 +
        // 24 × 12 = 125 + 136 + 288 = 549.
        String cart = "锦绣服饰|纯棉圆领女T恤|¥25.00|5|碎花雪纺连衣裙|¥68.00|2|山城男装|纯棉圆领男T恤|¥24.00|12|¥549.00";
        assertTrue(texts(main), texts(main).contains(cart));
        // findViewById returns the first match, the first row's quantity, and clicking it opens
        // the quantity dialog.
        main.findViewById(R.id.tv_shop_cart_product_num).performClick();
        AlertDialog dialog = (AlertDialog) Host.dialog();
        EditText num = dialog.findViewById(R.id.et_shop_cart_product_quantity);
        assertEquals("5", num.getText().toString());
        // Typing past the cap shows the limit toast and resets the field to 200.
        num.setText("1000");
        assertEquals("最多只能购买200件", ShadowToast.getTextOfLatestToast());
        assertEquals("200", num.getText().toString());
        num.setText("20");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        // 20 reaches the tier price; the total follows
        cart = "锦绣服饰|纯棉圆领女T恤|¥23.00|20|碎花雪纺连衣裙|¥68.00|2|山城男装|纯棉圆领男T恤|¥24.00|12|¥884.00";
        // 23 × 20 = 460 replaces 125, so the total becomes 460 + 136 + 288 = 884.
        assertTrue(texts(main), texts(main).contains(cart));
        // the backend kept it
        click(main, R.id.ib_purchaser_1);
        click(main, R.id.ib_purchaser_4);
        assertTrue(texts(main), texts(main).contains(cart));
    }

    @Test
    public void submitCreatesOrderFromCart() {
        SignIn.signIn(app);
        Activity main = Host.launch();
        click(main, R.id.ib_purchaser_4);
        click(main, R.id.btn_shop_cart_account);
        Activity order = Host.follow();
        assertTrue(order instanceof SubmitOrderActivity);
        // The default buyer's address and the same ¥549.00 cart total fill the order screen.
        assertEquals("张三|13800000001|四川省成都市武侯区人民南路四段1号|¥549.00", text(order, R.id.tv_address_user_name,
                R.id.tv_address_phone, R.id.tv_address_address, R.id.tv_submit_order_total_price));
        assertEquals(3, ((RecyclerView) order.findViewById(R.id.rv_submit_order)).getAdapter().getItemCount());
        type(order, R.id.et_submit_order_extra_note, "周末送货");
        click(order, R.id.btn_submit_order_submit);
        assertEquals(app.getString(R.string.submit_success_title) + "|张三|13800000001|四川省成都市武侯区人民南路四段1号|¥549.00",
                text(order, R.id.tv_submit_success_tips, R.id.tv_submit_success_user_name, R.id.tv_submit_success_phone,
                        R.id.tv_submit_success_address, R.id.tv_submit_success_total_price));
        assertEquals(1, Backend.orders().size());
        Map<String, Object> made = Backend.orders().get(0);
        // The total goes out in cents, ¥549.00 as 54900, together with address id AD1 and the
        // typed note.
        assertEquals("周末送货|AD1|54900", made.get("note") + "|" + made.get("addressId") + "|" + made.get("total"));
        // back on the cart tab it is empty
        click(main, R.id.ib_purchaser_1);
        click(main, R.id.ib_purchaser_4);
        assertTrue(main.findViewById(R.id.tv_shop_cart_blank_desc).isShown());
    }

    @Test
    public void submitWithoutAddressToastsAndSendsNothing() {
        SignIn.signIn(app, SignIn.OTHER_BUYER_TOKEN);
        Activity order = openOrder();
        int requests = Backend.requests();
        // Submitting without an address only toasts, and the request count and the order list stay
        // as they were.
        click(order, R.id.btn_submit_order_submit);
        assertEquals(app.getString(R.string.submit_order_submit_toast_address), ShadowToast.getTextOfLatestToast());
        assertEquals(requests, Backend.requests());
        assertTrue(Backend.orders().isEmpty());
    }
}
