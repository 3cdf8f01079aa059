package alvelia.doc;

/**
 * A project, which the documents belong to.
 */
public class Project {
}
