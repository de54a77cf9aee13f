package com.velvanex.cloudclassroom.ui.fragment.question_bank.report;

/**
 * The study report page of the English subject (its "subId" argument is 16): the same page as the
 * other subjects' ReportSecondFragment, bound by that class's ViewBinding.
 */
public class ReportSecondEnglishFragment extends ReportSecondFragment {
}
