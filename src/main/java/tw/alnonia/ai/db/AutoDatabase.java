/*
 * Declares the DBFlow database named AutoDatabase at schema version 2.
 */
package tw.alnonia.ai.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = "AutoDatabase", version = 2)
public class AutoDatabase {
}
