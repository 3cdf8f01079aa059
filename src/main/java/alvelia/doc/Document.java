package alvelia.doc;

/**
 * A document of a project.
 */
public class Document {

	private Project mProject;

	/**
	 * The project is stored as given; nothing checks it for null.
	 */
	public Document(Project project) {
		mProject = project;
	}

	public Project getProject() {
		return mProject;
	}
}
