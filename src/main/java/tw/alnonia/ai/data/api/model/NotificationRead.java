package tw.alnonia.ai.data.api.model;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * The patch that marks a notification read: {"op":"replace","path":"/read","value":true}.
 */
public class NotificationRead extends BooleanValueOperation {

    private NotificationRead() {
        super(Patch.Operation.REPLACE.getOperation(), "/read", true);
    }

    /**
     * The PATCH body is a list holding the one operation.
     */
    public static List<NotificationRead> create() {
        return Lists.newArrayList(new NotificationRead());
    }
}
