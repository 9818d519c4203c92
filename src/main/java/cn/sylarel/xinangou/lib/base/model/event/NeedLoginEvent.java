package cn.sylarel.xinangou.lib.base.model.event;

/**
 * Posted when the backend answers that the request needs a signed-in user.
 */
public class NeedLoginEvent {
}
