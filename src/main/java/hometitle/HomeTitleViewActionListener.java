package hometitle;

/** What the title bar's owner is told; HomeTitleView keeps no listener. */
public interface HomeTitleViewActionListener {
}
