/*
 * Creates and versions the SQLite file CARTITEM.DB, whose single table EXAM_DATA is the one
 * ExamDao writes. Every data column is TEXT NOT NULL, and _id is an autoincrement key. onUpgrade
 * drops the table and runs the same create script, so moving to a new version discards every
 * stored row.
 */
package exam.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ExamDbHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "CARTITEM.DB";
	/**
	 * Raising this number makes existing installs run onUpgrade, which empties EXAM_DATA.
	 */
	private static final int DB_VERSION = 1;

	public ExamDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No column has a default, so any column added here must also be supplied by ExamDao's
		// insert and copied into onUpgrade's script.
		String script = " CREATE TABLE IF NOT EXISTS "
				+ "EXAM_DATA"
				+ "("
				+ "_id"
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "q_count"
				+ " TEXT NOT NULL, "
				+ "q_id"
				+ " TEXT NOT NULL, "
				+ "question"
				+ " TEXT NOT NULL, "
				+ "option_descriptive"
				+ " TEXT NOT NULL, "
				+ "op_one"
				+ " TEXT NOT NULL, "
				+ "op_two"
				+ " TEXT NOT NULL, "
				+ "op_three"
				+ " TEXT NOT NULL, "
				+ "op_four"
				+ " TEXT NOT NULL, "
				+ "correct_ans"
				+ "  TEXT  NOT NULL , "
				+ "given_ans"
				+ "  TEXT NOT NULL , "
				+ "ques_marks"
				+ "  TEXT NOT NULL, "
				+ "first_last"
				+ "  TEXT NOT NULL , "
				+ "_flag"
				+ "  TEXT NOT NULL , "
				+ "image_name"
				+ "  TEXT NOT NULL, "
				+ "options_ans"
				+ "  TEXT NOT NULL " + ");";
		db.execSQL(script);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int older, int newer) {
		// Dropping first means the create below always runs with no table present, so IF NOT
		// EXISTS cannot keep an old layout.
		db.execSQL("DROP TABLE IF EXISTS "
				+ "EXAM_DATA");
		String script = " CREATE TABLE IF NOT EXISTS "
				+ "EXAM_DATA"
				+ "("
				+ "_id"
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "q_count"
				+ " TEXT NOT NULL, "
				+ "q_id"
				+ " TEXT NOT NULL, "
				+ "question"
				+ " TEXT NOT NULL, "
				+ "option_descriptive"
				+ " TEXT NOT NULL, "
				+ "op_one"
				+ " TEXT NOT NULL, "
				+ "op_two"
				+ " TEXT NOT NULL, "
				+ "op_three"
				+ " TEXT NOT NULL, "
				+ "op_four"
				+ " TEXT NOT NULL, "
				+ "correct_ans"
				+ "  TEXT  NOT NULL , "
				+ "given_ans"
				+ "  TEXT NOT NULL , "
				+ "ques_marks"
				+ "  TEXT NOT NULL, "
				+ "first_last"
				+ "  TEXT NOT NULL , "
				+ "_flag"
				+ "  TEXT NOT NULL , "
				+ "image_name"
				+ "  TEXT NOT NULL, "
				+ "options_ans"
				+ "  TEXT NOT NULL " + ");";
		db.execSQL(script);

	}
}
