// SKELETON (compile only): to be replaced by its owner.
package app.popup;
interface DismissListener {}
