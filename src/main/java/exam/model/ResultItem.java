package exam.model;

public class ResultItem {
	public String examName;
	public String subjectName;
	public String courseName;
	public String totalMarks;
	public String obtainedMarks;

	/**
	 * Course name comes before subject name in the parameter order. adminDeclare and studentId are
	 * ignored.
	 */
	public ResultItem(String examName, String courseName, String subjectName, String totalMarks,
			String adminDeclare, String studentId, String obtainedMarks) {
		this.examName = examName;
		this.subjectName = subjectName;
		this.courseName = courseName;
		this.totalMarks = totalMarks;
		this.obtainedMarks = obtainedMarks;
	}
}
