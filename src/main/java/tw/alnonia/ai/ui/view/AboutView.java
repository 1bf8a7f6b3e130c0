/*
 * About screen that, once inflated, sets its toolbar title, back button and version text, and
 * handles four taps. Each tap handler first records a ClickAppButton event through the injected
 * MixpanelAPI, with ButtonName and View properties. It then shows a dialog or opens a page. The
 * constructor's injection must have run for the handlers to work.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import de.psdev.licensesdialog.LicensesDialog;

import javax.inject.Inject;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.util.Applications;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.Toolbars;
import tw.alnonia.ai.util.TrackEvents;

public class AboutView extends RelativeLayout {

	@Inject Services services;
	@Inject MixpanelAPI mixpanel;
	@Inject DialogHelper dialogHelper;
	@Bind(R.id.version) TextView version;
	
	public AboutView(Context context) {
		this(context, null);
	}
	
	public AboutView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AboutView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Injection is skipped in the layout editor preview, so the injected fields stay null in
		// that mode.
		if (!isInEditMode()) {
			Injector.getObjectGraph(context).inject(this);
		}
	}

	@OnClick(R.id.legal_notices)
	void showLegalNotices() {
        TrackEvents.builder(this.mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "About Screen: Legal Notices")
                .property("View", "About Screen")
                .track();
		// The event is recorded before the dialog is shown, so the tap is tracked even if showing
		// the dialog goes wrong.
		dialogHelper.showEmptyDialog(getContext());
	}
	
	@OnClick(R.id.licenses)
	void showLicenses() {
        TrackEvents.builder(this.mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "About Screen: Show Licenses")
                .property("View", "About Screen")
                .track();

        // Any exception from building or showing the licenses dialog is only logged at debug
        // level, so the tap then shows nothing.
        try {
			new LicensesDialog.Builder(getContext())
					.setTitle(R.string.open_source_licenses)
					.setNotices(R.raw.notices)
					.setIncludeOwnLicense(true).build()
					.show();
		}
		catch (Exception ex) {
			Timber.d(ex , "Failed to show open source license.");
		}
	}
	
	@OnClick(R.id.terms)
	void openTermsOfService() {
        TrackEvents.builder(this.mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "About Screen: Terms of Service")
                .property("View", "About Screen")
                .track();
		Applications.openTermsOfService(getContext());
	}
	
	@OnClick(R.id.privacy)
	void openPrivacyPolicy() {
        TrackEvents.builder(this.mixpanel)
                .event(TrackEvent.ClickAppButton)
                .property("ButtonName", "About Screen: Privacy Policy")
                .property("View", "About Screen")
                .track();
		Applications.openPrivacyPolicy(getContext());
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Binding must come before the lines below because they use the version field, which is
		// null until bound.
		ButterKnife.bind(this);
		
		Toolbars.setTitle(this, R.string.txt_about);
		Toolbars.setupBackButton(this);
		// Shows the fixed string 0.3.1; the %s format leaves it unchanged.
		version.setText(String.format("%s", "0.3.1"));
	}
}
