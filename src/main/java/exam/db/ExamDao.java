/*
 * Writes exam questions into the EXAM_DATA table and later records the student's answer or answer
 * image on a row. All three methods use the public database field, which the constructor leaves
 * unset, so a caller must assign an open SQLiteDatabase before any call. A row is inserted with
 * flag "d" and with "0" in the answer, option-answer and image-name columns; both update methods
 * overwrite these and set the flag to "c".
 */
package exam.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class ExamDao {
	public Context context;
	public ExamDbHelper dbHelper;
	public SQLiteDatabase database;

	public ExamDao(Context context) {
		this.context = context;

	}

	public void insertQuestion(String q_count, String q_id,
			String question, String option_descriptive, String op_one,
			String op_two, String op_three, String op_four,
			String correct_ans, String ques_marks, String first_last) {
		try {

			ContentValues values = new ContentValues();
			values.put("q_id", q_id);
			values.put("q_count", q_count);
			values.put("question",
					question);
			values.put(
					"option_descriptive",
					option_descriptive);
			values.put("op_one", op_one);
			values.put("op_two", op_two);
			values.put("op_three",
					op_three);
			values.put("op_four", op_four);
			values.put("correct_ans",
					correct_ans);
			values.put("ques_marks",
					ques_marks);
			// These columns are NOT NULL in the schema, so they need a value at insert time,
			// before any answer exists.
			values.put("given_ans", "0");
			values.put("options_ans", "0");
			values.put("image_name", "0");
			values.put("first_last",
					first_last);
			values.put("_flag", "d");
			database.insert("EXAM_DATA", null,
					values);

		} catch (SQLException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Rows are matched on the autoincrement _id, not on q_id. The same answer goes into both
	 * given_ans and options_ans, and an id that matches no row changes nothing.
	 */
	public void updateAnswer(String id, String ans) {
		try {
			ContentValues values = new ContentValues();
			values.put("given_ans", ans);
			values.put("options_ans", ans);
			values.put("_flag", "c");
			database.update("EXAM_DATA", values,
					"_id = ?", new String[] { id });

		} catch (SQLException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {

			e.printStackTrace();
		}

	}

	public void updateImage(String id, byte[] image, String imageName) {
		try {
			ContentValues values = new ContentValues();
			// The byte array is stored as a BLOB even though the column is declared TEXT, and
			// options_ans keeps its earlier value.
			values.put("given_ans", image);
			values.put("image_name",
					imageName);
			values.put("_flag", "c");
			database.update("EXAM_DATA", values,
					"_id = ?", new String[] { id });

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

}
