/*
 * Supplies the content-provider property converter held in DtcInfo_Table.propertyConverter, and
 * adds no members of its own.
 */
package tw.alnonia.ai.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

final class DtcInfo_Table$1 implements BaseContentProvider.PropertyConverter { 
}
