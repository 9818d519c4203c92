/*
 * Holds moq, a long price and a separate string price4Disp. With no SerializedName annotations,
 * Gson's default naming matches keys spelled exactly like the fields.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

public class ModifyShopCartResponse {
    private long moq;
    /**
     * price and price4Disp are set independently; nothing here derives one from the other.
     */
    private long price;
    private String price4Disp;

    public long getMoq() {
        return moq;
    }

    public void setMoq(long moq) {
        this.moq = moq;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getPrice4Disp() {
        return price4Disp;
    }

    public void setPrice4Disp(String price4Disp) {
        this.price4Disp = price4Disp;
    }
}
