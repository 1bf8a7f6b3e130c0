/*
 * Gives code in any package one public way to build an ObdCommandWrapper, whose constructors are
 * package-private. Each wrap overload passes its enum constant to the matching constructor and
 * returns a new wrapper.
 */
package tw.alnonia.ai.data;

public final class ObdCommandBuilderWrapper {

    /**
     * Because the constructor is private, no instance can be made outside this class.
     */
    private ObdCommandBuilderWrapper() {
    }

    public static ObdCommandWrapper wrap(ATCommand cmd) {
        return new ObdCommandWrapper(cmd);
    }

    public static ObdCommandWrapper wrap(Mode1ObdCommand cmd) {
        return new ObdCommandWrapper(cmd);
    }

    public static ObdCommandWrapper wrap(Mode3ObdCommand cmd) {
        return new ObdCommandWrapper(cmd);
    }

    public static ObdCommandWrapper wrap(Mode7ObdCommand cmd) {
        return new ObdCommandWrapper(cmd);
    }

    public static ObdCommandWrapper wrap(Mode9ObdCommand cmd) {
        return new ObdCommandWrapper(cmd);
    }

    public static ObdCommandWrapper wrap(ModeAObdCommand cmd) {
        return new ObdCommandWrapper(cmd);
    }

}
