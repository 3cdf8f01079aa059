package alvelia.lib;

/**
 * A library of objects, registered by name in a runtime.
 */
public class ObjectLibrary {
}
