package exam.model;

public class ResultItem {
	public String subject;
	public String date;
	public String score;
	public String status;
	public String remarks;

	/**
	 * Score comes before date in the parameter order. status2 and remarks2 are ignored, and
	 * remarks is taken from remarks_head.
	 */
	public ResultItem(String subject, String score, String date, String status,
			String status2, String remarks2, String remarks_head) {
		this.subject = subject;
		this.date = date;
		this.score = score;
		this.status = status;
		this.remarks = remarks_head;
	}
}
