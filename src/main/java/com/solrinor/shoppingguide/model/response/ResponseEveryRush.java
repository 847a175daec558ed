package com.solrinor.shoppingguide.model.response;

import com.solrinor.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

/**
 * Answer of the every-day rush list (r=ddq/every).
 */
public class ResponseEveryRush extends BaseResponse<List<EveryRushGoodsBean>> {
}
