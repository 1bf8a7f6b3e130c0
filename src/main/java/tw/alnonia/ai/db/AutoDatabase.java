package tw.alnonia.ai.db;

public class AutoDatabase {
}
