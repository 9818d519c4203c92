package cn.sylarel.xinangou.app.purchaser.model.request;

import cn.sylarel.xinangou.lib.base.model.request.IRequest;

/**
 * Carries no fields; the session goes in the token field.
 */
public class LogoutRequest implements IRequest {
}
