/*
 * Supplies the converter instance held in AutoReport_Table.propertyConverter.
 */
package tw.alnonia.ai.data.api.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

final class AutoReport_Table$1 implements BaseContentProvider.PropertyConverter {
}
