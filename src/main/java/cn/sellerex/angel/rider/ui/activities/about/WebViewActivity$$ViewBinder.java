/*
 * Assigns WebViewActivity's progress bar and web view from the layout; both ids are required, so a
 * layout without either makes bind fail, and unbind clears both fields.
 */
package cn.sellerex.angel.rider.ui.activities.about;

import android.view.View;

import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;

public class WebViewActivity$$ViewBinder<T extends cn.sellerex.angel.rider.ui.activities.about.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pb_web, "field 'mPbWeb'");
    target.mPbWeb = finder.castView(view, R.id.pb_web, "field 'mPbWeb'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mPbWeb = null;
    target.mWebView = null;
  }
}
