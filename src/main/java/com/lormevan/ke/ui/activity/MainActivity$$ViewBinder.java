package com.lormevan.ke.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lormevan.ke.R;
import com.lormevan.ke.view.CustomViewPager;
import com.lormevan.ke.view.DragLayout;
import com.lormevan.ke.widget.image.CircularImage;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layout_root'");
    target.layout_root = (DragLayout) finder.castView(view, R.id.layout_root, "field 'layout_root'");
    view = finder.findRequiredView(source, R.id.image_user_info_head, "field 'image_user_info_head' and method 'onClick'");
    target.image_user_info_head = (CircularImage) finder.castView(view, R.id.image_user_info_head, "field 'image_user_info_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_user_nick, "field 'text_user_nick'");
    target.text_user_nick = (TextView) finder.castView(view, R.id.text_user_nick, "field 'text_user_nick'");
    view = finder.findRequiredView(source, R.id.text_msg_num_1, "field 'text_msg_num_1'");
    target.text_msg_num_1 = (TextView) finder.castView(view, R.id.text_msg_num_1, "field 'text_msg_num_1'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = (TextView) finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.image_userhead, "field 'image_userhead' and method 'onClick'");
    target.image_userhead = (TextView) finder.castView(view, R.id.image_userhead, "field 'image_userhead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_msg_num, "field 'text_msg_num'");
    target.text_msg_num = (TextView) finder.castView(view, R.id.text_msg_num, "field 'text_msg_num'");
    view = finder.findRequiredView(source, R.id.viewpager_main, "field 'viewpager_main', method 'onPageSelected', and method 'onPageStateChanged'");
    target.viewpager_main = (CustomViewPager) finder.castView(view, R.id.viewpager_main, "field 'viewpager_main'");
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrollStateChanged(
        int p0
      ) {
        target.onPageStateChanged(p0);
      }

      @Override public void onPageScrolled(
        int p0, 
        float p1, 
        int p2
      ) {
      }

      @Override public void onPageSelected(
        int p0
      ) {
        target.onPageSelected(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_auth, "field 'layout_auth'");
    target.layout_auth = (LinearLayout) finder.castView(view, R.id.layout_auth, "field 'layout_auth'");
    view = finder.findRequiredView(source, R.id.layout_main_tip, "field 'layout_main_tip' and method 'onClick'");
    target.layout_main_tip = (LinearLayout) finder.castView(view, R.id.layout_main_tip, "field 'layout_main_tip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_auth, "field 'btn_auth' and method 'onClick'");
    target.btn_auth = (TextView) finder.castView(view, R.id.btn_auth, "field 'btn_auth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_tip, "field 'layout_tip' and method 'onClick'");
    target.layout_tip = (LinearLayout) finder.castView(view, R.id.layout_tip, "field 'layout_tip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_hot, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_atten, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_marquee, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.layout_root = null;
    target.image_user_info_head = null;
    target.text_user_nick = null;
    target.text_msg_num_1 = null;
    target.title_name = null;
    target.image_userhead = null;
    target.text_msg_num = null;
    target.viewpager_main = null;
    target.layout_auth = null;
    target.layout_main_tip = null;
    target.btn_auth = null;
    target.layout_tip = null;
  }
}
