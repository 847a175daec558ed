package com.solrinor.shoppingguide.ui.fragment.base;

/**
 * Base of the fragments that live in a pager inside another fragment.
 */
public class BaseChildFragment extends BaseFragment {
}
