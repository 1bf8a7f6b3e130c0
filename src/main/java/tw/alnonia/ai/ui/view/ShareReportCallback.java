/*
 * Turns a loaded report into a plain-text share chooser started from the main activity. The text
 * is the report's short URL or, when that is blank, the injected sharing prefix followed by the
 * encoded id. A null report shares nothing, and so does text that is still blank after the
 * fallback. The text is logged before the blank check.
 */
package tw.alnonia.ai.ui.view;

import android.content.Intent;

import rx.functions.Action1;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.util.Strings;

class ShareReportCallback implements Action1<AutoReport> {
  final AiReportView view;

  ShareReportCallback(AiReportView view) {
    this.view = view;
  }

  @Override public void call(AutoReport autoReport) {
    if (autoReport != null) {
      String text = autoReport.sharedReportShortUrl;
      if (Strings.isBlank(text)) {
        text = view.prefix.concat(autoReport.encodedId);
      }
      Timber.d("Sharing the report with url: %s", text);
      if (!Strings.isBlank(text)) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        view.mainActivity.startActivity(
            Intent.createChooser(intent, view.getResources().getText(R.string.send_report_to)));
      }
    }
  }
}
