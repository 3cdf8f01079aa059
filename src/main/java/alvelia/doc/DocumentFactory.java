package alvelia.doc;

/**
 * Makes the documents of an application.
 */
public interface DocumentFactory {
}
