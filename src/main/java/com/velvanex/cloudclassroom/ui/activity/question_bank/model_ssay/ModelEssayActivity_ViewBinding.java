/*
 * Finds the six views ModelEssayActivity declares, by id, in either the activity's decor view or a
 * given root view. It assigns them to the activity's fields and sets those fields back to null on
 * unbind.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.model_ssay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class ModelEssayActivity_ViewBinding implements Unbinder {
  private ModelEssayActivity target;

  @UiThread
  public ModelEssayActivity_ViewBinding(ModelEssayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelEssayActivity_ViewBinding(ModelEssayActivity target, View source) {
    // The target is kept so that unbind can null the same fields later.
    this.target = target;

    // Any id missing from the layout, or any view not of the stated class, makes its lookup throw
    // with the field name in the message, so the layout must contain all six ids.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", FlexibleRichTextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvContentModel = Utils.findRequiredViewAsType(source, R.id.tv_content_model, "field 'tvContentModel'", FlexibleRichTextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.myFt = Utils.findRequiredViewAsType(source, R.id.my_ft, "field 'myFt'", FlexibleRichTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelEssayActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.titleBar = null;
    target.tvContentModel = null;
    target.tvAnalysis = null;
    target.tvModel = null;
    target.myFt = null;
  }
}
