package app.popup;

/**
 * Listener for a menu closed other than by an item click; ActionMenu holds one but calls nothing
 * on it.
 */
public interface DismissListener {
}
