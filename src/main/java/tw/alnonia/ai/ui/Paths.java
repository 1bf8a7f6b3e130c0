/*
 * Defines the navigation screens as flow Path subclasses, each tied to a view layout through the
 * @Layout annotation. VinPath and its OptionalVinPath subclass carry a vehicle identifier string,
 * which is null when the screen opens without one. MasterDetailPath adds a home() path, and
 * isHome() asks whether a path equals that home. HomePath defines that equality by concrete class
 * plus an int variant. The Type enum maps report sections to int codes and back, falling back to
 * UNKNOWN.
 */
package tw.alnonia.ai.ui;

import flow.path.Path;
import tw.alnonia.ai.R;
import tw.alnonia.ai.data.api.model.LoginControl;
import tw.alnonia.ai.ui.pathview.Layout;

/**
 * Not instantiable; holds each screen path as a nested class.
 */
public final class Paths {

    private Paths() {
        // prevent creating an instance
    }

    @Layout(R.layout.view_about)
    public static class About extends Path {

    }

    @Layout(R.layout.view_ai_report)
    public static class AiReport extends VinPath {
        public AiReport(String vin) {
            super(vin);
        }
    }

    @Layout(R.layout.view_ai_report_detail)
    public static class AiReportDetail extends VinPath {
        /**
         * Section of the report the detail screen shows; the constructor stores whatever it is
         * given, including null.
         */
        public final Type type;

        public AiReportDetail(String vin, Type type) {
            super(vin);
            this.type = type;
        }
    }

    @Layout(R.layout.view_driving)
    public static class Driving extends OptionalVinPath {
        /**
         * No-arg form goes through OptionalVinPath(), so vin stays null.
         */
        public Driving() {}

        public Driving(String vin) {
            super(vin);
        }
    }

    @Layout(R.layout.view_free_credit)
    public static class FreeCredit extends Path {

    }

    @Layout(R.layout.view_help_feedback)
    public static class HelpFeedback extends Path {

    }

    @Layout(R.layout.all_home_view)
    public static class Home extends HomePath {
        public Home() {
            // Always -1 here, and every HomePath's home() builds a Home, so isHome holds for
            // this class.
            super(-1);
        }
    }

    public static abstract class HomePath extends MasterDetailPath {
        /**
         * Sole key for both equals and hashCode, so two paths of one class with the same variant
         * count as the same screen.
         */
        public final int variant;

        protected HomePath(int variant) {
            this.variant = variant;
        }

        /**
         * Builds a new Home on each call, so isHome depends on equals rather than on identity.
         */
        @Override public MasterDetailPath home() {
            return new Home();
        }

        /**
         * Needs the same concrete class and variant, so another HomePath subclass never equals
         * Home.
         */
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            HomePath homePath = (HomePath) o;

            // The class check has already passed, so only the variant is left to compare.
            return variant == homePath.variant;

        }

        @Override public int hashCode() {
            // Returns the variant itself, so paths that are equal under equals also get equal hash
            // codes.
            return variant;
        }
    }

    @Layout(R.layout.view_login)
    public static class Login extends Path {
        /**
         * Public and mutable; stays null when the no-arg constructor is used.
         */
        public LoginControl control;

        public Login() {}

        public Login(LoginControl control) {
            this.control = control;
        }
    }

    public static abstract class MasterDetailPath extends Path {
        /**
         * Each subclass names the path it treats as its home.
         */
        public abstract MasterDetailPath home();

        // True when this path equals its own home path
        public final boolean isHome() {
            // For Home, home() returns a new Home with variant -1, and equals compares the class
            // and the variant, so the result is true.
            return equals(home());
        }
    }

    @Layout(R.layout.view_no_details)
    public static class NoDetails extends Path {

    }

    @Layout(R.layout.view_notification_center)
    public static class NotificationCenter extends Path {

    }

    @Layout(R.layout.view_obd)
    public static class Obd extends OptionalVinPath {
        public Obd() {}

        public Obd(String vin) {
            super(vin);
        }
    }

    public static class OptionalVinPath extends VinPath {
        public OptionalVinPath() {
            // A null vin marks a screen that opens without a chosen vehicle.
            super(null);
        }

        public OptionalVinPath(String vin) {
            super(vin);
        }
    }

    @Layout(R.layout.view_payment)
    public static class Payment extends Path {

    }

    @Layout(R.layout.view_profile)
    public static class Profile extends Path {

    }

    @Layout(R.layout.view_promotion)
    public static class Promotion extends Path {

    }

    @Layout(R.layout.view_scan)
    public static class Scan extends OptionalVinPath {
        public Scan() {}

        public Scan(String vin) {
            super(vin);
        }
    }

    @Layout(R.layout.view_signup)
    public static class Signup extends Path {
        /**
         * Public mutable fields with no constructor; both stay null until a caller sets them.
         */
        public String password;
        public String email;
    }

    /**
     * Each constant holds a fixed int code; UNKNOWN uses -1 and also serves as the fallback in
     * fromValue.
     */
    public enum Type {
        POWERTRAIN(0),
        CHASSIS(1),
        BODY(2),
        MISCELLANEOUS(3),
        LEGAL_ISSUES(4),
        SALES_HISTORY(5),
        RECORDS(6),
        UNKNOWN(-1)
        ;

        private final int value;

        Type(int i) {
            value = i;
        }

        /**
         * Linear scan over all constants. For example, fromValue(2) returns BODY, while
         * fromValue(9) matches nothing and returns UNKNOWN.
         */
        public static Type fromValue(int value) {
            for(Type t : values()) {
                if(t.value == value) { return t; }
            }

            return UNKNOWN;
        }

        /**
         * Inverse of fromValue for codes -1 through 6; any other code comes back from the round
         * trip as -1.
         */
        public int getValue() {
            return value;
        }
    }

    @Layout(R.layout.view_vin)
    public static class Vin extends Path {}

    public static class VinPath extends Path {
        /**
         * May be null when the path was built through OptionalVinPath's no-arg constructor.
         */
        public final String vin;

        public VinPath(String vin) {
            this.vin = vin;
        }
    }

    @Layout(R.layout.view_welcome)
    public static class Welcome extends Path {

    }
}
