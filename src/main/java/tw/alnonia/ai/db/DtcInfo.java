/*
 * DBFlow model for one trouble code with its optional category and description; only code is
 * marked not null.
 */
package tw.alnonia.ai.db;

import com.raizlabs.android.dbflow.annotation.NotNull;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class DtcInfo extends BaseModel {
    public long id;

    @NotNull
    public String code;

    public String category;

    public String description;
}
