package cn.sylarel.xinangou.app.purchaser.model.event;

/**
 * Asks the my page to reload the buyer's info.
 */
public class RefreshInfoEvent {
}
