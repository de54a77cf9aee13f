/*
 * Binds the report fragment's eight annotated view fields to views in the inflated layout by
 * resource id, and sets them back to null when unbind is called.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.widget.barchartTwo.ChartView;

public class ReportSecondFragment_ViewBinding implements Unbinder {
  private ReportSecondFragment target;

  @UiThread
  public ReportSecondFragment_ViewBinding(ReportSecondFragment target, View source) {
    this.target = target;

    target.mChartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'mChartView'", ChartView.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mRcyTwo = Utils.findRequiredViewAsType(source, R.id.mRcyTwo, "field 'mRcyTwo'", RecyclerView.class);
    target.tvAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_answer_number, "field 'tvAnswerNumber'", TextView.class);
    target.tvExerciseQuestion = Utils.findRequiredViewAsType(source, R.id.tv_exercise_question, "field 'tvExerciseQuestion'", TextView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.mChartViewAccuracy = Utils.findRequiredViewAsType(source, R.id.chart_view_accuracy, "field 'mChartViewAccuracy'", ChartView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSr'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSecondFragment target = this.target;
    // The binding can be released only once: target is set to null first, so a second unbind call
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartView = null;
    target.mRcy = null;
    target.mRcyTwo = null;
    target.tvAnswerNumber = null;
    target.tvExerciseQuestion = null;
    target.tvAccuracy = null;
    target.mChartViewAccuracy = null;
    target.mSr = null;
  }
}
