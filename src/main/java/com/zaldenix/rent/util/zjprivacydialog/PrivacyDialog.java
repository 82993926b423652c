/*
 * Non-cancelable privacy consent dialog built from a PrivacyInfo passed through the fragment
 * arguments. onCreateView inflates the layout, caches its views, wires the listeners, fills in the
 * HTML content and a clickable agreement line, and then syncs the positive button. The positive
 * button is enabled only while the agreement checkbox is checked. Tapping the lead text toggles
 * the box, and tapping an agreement name opens AgreementReaderActivity with that item's title and
 * URL.
 */
package com.zaldenix.rent.util.zjprivacydialog;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldenix.rent.R;

import java.util.ArrayList;

public class PrivacyDialog extends BaseDialogFragment {
  private TextView content;
  private TextView agreeLink;
  private CheckBox agreeCheckBox;
  private Button btNegative;

  /**
   * These are stored by the setters and attached to the buttons in initListener, so they must be
   * set before the view is created to take effect.
   */
  View.OnClickListener negativeL;
  View.OnClickListener positiveL;

  private Button btPositive;

  public static PrivacyDialog newInstance(PrivacyInfo privacyInfo) {
    Bundle args = new Bundle();
    args.putParcelable("info", privacyInfo);
    PrivacyDialog dialog = new PrivacyDialog();
    dialog.setArguments(args);
    return dialog;
  }

  public void setNegativeL(View.OnClickListener negativeL) {
    this.negativeL = negativeL;
  }

  public void setPositiveL(View.OnClickListener positiveL) {
    this.positiveL = positiveL;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With cancel disabled, a back press or an outside touch does not close the dialog, so the
    // user has to use one of the buttons.
    setCancelable(false);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.privacy_dialog, container, false);
    initView(view);
    initListener();
    initData();
    // Runs last so the positive button starts in the state that matches the checkbox as inflated.
    checkPositiveStatus();
    return view;
  }

  private void checkPositiveStatus() {
    btPositive.setEnabled(agreeCheckBox.isChecked());
  }

  private void initView(View view) {
    content = view.findViewById(R.id.content);
    agreeLink = view.findViewById(R.id.agreeLink);
    agreeCheckBox = view.findViewById(R.id.agreeCheckBox);
    btNegative = view.findViewById(R.id.bt_negative);
    btPositive = view.findViewById(R.id.bt_positive);
  }

  private void initListener() {
    agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checkPositiveStatus();
      }
    });
    btNegative.setOnClickListener(negativeL);
    btPositive.setOnClickListener(positiveL);
  }

  private void initData() {
    Bundle arguments = getArguments();
    PrivacyInfo info = arguments.getParcelable("info");
    if (info == null) {
      dismiss();
      return;
    }
    content.setText(Html.fromHtml(info.privacyContent));
    // LinkMovementMethod is what delivers taps to the ClickableSpans built below, and the
    // transparent highlight hides the background shown on a tap.
    agreeLink.setMovementMethod(LinkMovementMethod.getInstance());
    agreeLink.setHighlightColor(getResources().getColor(R.color.transparent));
    agreeLink.setText(buildAgreeText(info.agrees));
  }

  private CharSequence buildAgreeText(ArrayList<PrivacyAgreeInfo> list) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    // A null list yields empty text; an empty list still yields the lead text but no closing mark.
    if (list == null) {
      return builder;
    }
    SpannableString agreeReadText = buildBlackText("已阅读并同意");
    agreeReadText.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
      }

      // The empty override keeps the default link colour and underline off, so the lead text keeps
      // its black span colour.
      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
      }
    }, 0, agreeReadText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    builder.append(agreeReadText);
    int size = list.size();
    // Items are joined with a list separator, and the last one is followed by a closing full stop;
    // for names A and B the result is the lead text, A, separator, B, full stop.
    for (int i = 0; i < size; i++) {
      PrivacyAgreeInfo info = list.get(i);
      SpannableString linkText = new SpannableString(info.name);
      linkText.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          AgreementReaderActivity.start(getContext(), info.readPageTitle, info.url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
        }
      }, 0, linkText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      builder.append(linkText);
      if (i == size - 1) {
        SpannableString hundredText = buildBlackText("。");
        builder.append(hundredText);
        break;
      }
      if (i < size - 1) {
        // 非最后一项，后面需要加入、分割
        SpannableString pauses = buildBlackText("、");
        builder.append(pauses);
      }
    }
    return builder;
  }

  private SpannableString buildBlackText(CharSequence text) {
    SpannableString hundredText = new SpannableString(text);
    int blackColor = getResources().getColor(R.color.textBlack);
    hundredText.setSpan(new ForegroundColorSpan(blackColor), 0, hundredText.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    return hundredText;
  }
}
