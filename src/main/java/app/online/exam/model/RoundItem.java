/*
 * Holds the two strings one question circle needs, copied as read from EXAM_DATA's q_count and
 * _flag columns.
 */
package app.online.exam.model;

/**
 * One question-number circle: the question's number and its _flag status ("c" once answered).
 */
public class RoundItem {
	public String number;
	public String status;

	public RoundItem(String number, String status) {
		this.number = number;
		this.status = status;
	}
}
