package com.solrinor.shoppingguide.model.response;

import com.solrinor.shoppingguide.model.UrlBean;

/**
 * Answer of the rush goods url look-up (r=ddq/miu).
 */
public class ResponseEveryRushIntentData extends BaseResponse<UrlBean> {
}
