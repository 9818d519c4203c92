package cn.sylarel.xinangou.lib.base.model.request;

/**
 * Marks a request body sent through ParamsManager.
 */
public interface IRequest {
}
