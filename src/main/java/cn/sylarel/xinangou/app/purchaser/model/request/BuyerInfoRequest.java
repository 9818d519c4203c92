/*
 * Empty IRequest type with no fields, so it carries no parameters.
 */
package cn.sylarel.xinangou.app.purchaser.model.request;

import cn.sylarel.xinangou.lib.base.model.request.IRequest;

public class BuyerInfoRequest implements IRequest {

}
