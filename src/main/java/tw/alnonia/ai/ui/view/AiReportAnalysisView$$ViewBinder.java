/*
 * ButterKnife view binder for `AiReportAnalysisView` that looks up each child view by integer id,
 * stores it in the matching field of the target, and attaches click listeners that call the
 * target's handler methods. Every lookup goes through `findRequiredView`, which throws with the
 * given description string when the id is absent. A missing view therefore stops `bind` partway,
 * leaving later fields null and later listeners unset. Field lookups also pass through `castView`,
 * which reports a type mismatch using the same description. Every listener is a
 * `DebouncingOnClickListener`, so a second tap arriving before the first click has been handled is
 * dropped.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import tw.alnonia.ai.ui.misc.BetterViewAnimator;

/**
 * Generic in `T` so the same binder also serves subclasses of `AiReportAnalysisView`.
 */
public class AiReportAnalysisView$$ViewBinder<T extends AiReportAnalysisView> implements ViewBinder<T> {
    /**
     * `source` is the object the finder searches. When the view calls `ButterKnife.bind(this)`, it
     * is the view itself, so the ids are looked up among its own descendants.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each block overwrites it before use.
        View view;
        // The description strings are used only to build error messages; the integer id alone
        // decides which view is found.
        view = finder.castView((View) finder.findRequiredView(source, 2131624125, "field 'legalIssuesLayout'"), 2131624125, "field 'legalIssuesLayout'");
        target.legalIssuesLayout = (FrameLayout) view;
        // The listener below calls `onLegalIssuesClicked`, whatever the description text names, so
        // tapping the count view runs that method.
        view = finder.castView((View) finder.findRequiredView(source, 2131624128, "field 'legalIssuesNumber' and method 'onLegalLayoutClicked'"), 2131624128, "field 'legalIssuesNumber'");
        target.legalIssuesNumber = (TextView) view;
        // The target is captured as a final parameter, so each listener keeps a reference to this
        // view for as long as the child view holds the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onLegalIssuesClicked();
            }
        });
        view = finder.castView((View) finder.findRequiredView(source, 2131624126, "field 'legalIssuesMask'"), 2131624126, "field 'legalIssuesMask'");
        target.legalIssuesMask = (TextView) view;
        // The learn-more button gets both a field assignment and a click listener that routes to
        // `onLegalLearnMoreClicked`.
        view = finder.castView((View) finder.findRequiredView(source, 2131624127, "field 'legalIssuesLearnMore' and method 'onBtnLegalLearnMoreClicked'"), 2131624127, "field 'legalIssuesLearnMore'");
        target.legalIssuesLearnMore = (Button) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onLegalLearnMoreClicked();
            }
        });
        // The sales-history column repeats the legal-issues pattern: layout, count with a tap
        // handler, mask, then learn-more button.
        view = finder.castView((View) finder.findRequiredView(source, 2131624129, "field 'salesHistoryLayout'"), 2131624129, "field 'salesHistoryLayout'");
        target.salesHistoryLayout = (FrameLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, 2131624132, "field 'salesHistoryNumber' and method 'onHistoryLayoutClicked'"), 2131624132, "field 'salesHistoryNumber'");
        target.salesHistoryNumber = (TextView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onSalesHistoryClicked();
            }
        });
        view = finder.castView((View) finder.findRequiredView(source, 2131624130, "field 'salesHistoryMask'"), 2131624130, "field 'salesHistoryMask'");
        target.salesHistoryMask = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, 2131624131, "field 'salesHistoryLearnMore' and method 'onBtnSalesHistoryLearnMoreClicked'"), 2131624131, "field 'salesHistoryLearnMore'");
        target.salesHistoryLearnMore = (Button) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onSalesHistoryLearnMoreClicked();
            }
        });
        // The records column follows the same four-view pattern as the two columns above it.
        view = finder.castView((View) finder.findRequiredView(source, 2131624133, "field 'recordsLayout'"), 2131624133, "field 'recordsLayout'");
        target.recordsLayout = (FrameLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, 2131624136, "field 'recordsNumber' and method 'onRecordsLayoutClicked'"), 2131624136, "field 'recordsNumber'");
        target.recordsNumber = (TextView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onRecordsClicked();
            }
        });
        view = finder.castView((View) finder.findRequiredView(source, 2131624134, "field 'recordsMask'"), 2131624134, "field 'recordsMask'");
        target.recordsMask = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, 2131624135, "field 'recordsLearnMore' and method 'onBtnRecordsLearnMoreClicked'"), 2131624135, "field 'recordsLearnMore'");
        target.recordsLearnMore = (Button) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onRecordsLearnMoreClicked();
            }
        });
        // The animator holds the alternative OBD result panels; `setupViews` switches which of its
        // children is shown.
        view = finder.castView((View) finder.findRequiredView(source, 2131624173, "field 'gridAnimator'"), 2131624173, "field 'gridAnimator'");
        target.gridAnimator = (BetterViewAnimator) view;
        // Each of the four code groups binds three text views in the same order: main count, error
        // count, checked count. None of these gets a listener.
        view = finder.castView((View) finder.findRequiredView(source, 2131624144, "field 'powertrainNumber'"), 2131624144, "field 'powertrainNumber'");
        target.powertrainNumber = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, 2131624145, "field 'powertrainErrorNumber'"), 2131624145, "field 'powertrainErrorNumber'");
        target.powertrainErrorNumber = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, 2131624146, "field 'powertrainCheckedNumber'"), 2131624146, "field 'powertrainCheckedNumber'");
        target.powertrainCheckedNumber = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, 2131624149, "field 'chassisNumber'"), 2131624149, "field 'chassisNumber'");
        target.chassisNumber = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, 2131624150, "field 'chassisErrorNumber'"), 2131624150, "field 'chassisErrorNumber'");
        target.chassisErrorNumber = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, 2131624151, "field 'chassisCheckedNumber'"), 2131624151, "field 'chassisCheckedNumber'");
        target.chassisCheckedNumber = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, 2131624154, "field 'bodyNumber'"), 2131624154, "field 'bodyNumber'");
        target.bodyNumber = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, 2131624155, "field 'bodyErrorNumber'"), 2131624155, "field 'bodyErrorNumber'");
        target.bodyErrorNumber = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, 2131624156, "field 'bodyCheckedNumber'"), 2131624156, "field 'bodyCheckedNumber'");
        target.bodyCheckedNumber = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, 2131624159, "field 'miscellaneousNumber'"), 2131624159, "field 'miscellaneousNumber'");
        target.miscellaneousNumber = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, 2131624160, "field 'miscellaneousErrorNumber'"), 2131624160, "field 'miscellaneousErrorNumber'");
        target.miscellaneousErrorNumber = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, 2131624161, "field 'miscellaneousCheckedNumber'"), 2131624161, "field 'miscellaneousCheckedNumber'");
        target.miscellaneousCheckedNumber = (TextView) view;
        // This text view receives the result sentence when the report is still locked.
        view = finder.castView((View) finder.findRequiredView(source, 2131624168, "field 'testResult'"), 2131624168, "field 'testResult'");
        target.testResult = (TextView) view;
        // Method-only bindings skip `castView` and keep no field, since only `setOnClickListener`
        // from `View` is needed.
        view = finder.findRequiredView(source, 2131624141, "method 'onPowertrainClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onPowertrainClicked();
            }
        });
        view = finder.findRequiredView(source, 2131624152, "method 'onBodyClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBodyClicked();
            }
        });
        view = finder.findRequiredView(source, 2131624147, "method 'onChassisClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onChassisClicked();
            }
        });
        view = finder.findRequiredView(source, 2131624157, "method 'onMiscellaneousClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onMiscellaneousClicked();
            }
        });
        // Two separate views, bound here and in the next block, both route to
        // `onTestDriveClicked`, so either one starts the same test-drive flow.
        view = finder.findRequiredView(source, 2131624170, "method 'onTestDriveClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onTestDriveClicked();
            }
        });
        view = finder.findRequiredView(source, 2131624162, "method 'onTestDriveClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onTestDriveClicked();
            }
        });
        // Likewise, two views share `onObdLearnMoreClicked`.
        view = finder.findRequiredView(source, 2131624171, "method 'onLearnMoreClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onObdLearnMoreClicked();
            }
        });
        view = finder.findRequiredView(source, 2131624163, "method 'onLearnMoreClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onObdLearnMoreClicked();
            }
        });
        view = finder.findRequiredView(source, 2131624169, "method 'onDetailClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onDetailClicked();
            }
        });
    }

  /**
   * Nothing is cleared here, so the target keeps its view references and listeners after
   * unbinding.
   */
  @Override public void unbind(T target) {
  }
}
