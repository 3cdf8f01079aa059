/*
 * Keeps the application given at construction and one active document, with no per-thread
 * separation; the active project is read from that document on each call.
 */
package alvelia.ui.mini;

import alvelia.doc.Document;
import alvelia.doc.Project;
import alvelia.ui.AbstractAlveliaRuntime;
import alvelia.ui.ApplicationCore;

public class MiniRuntime extends AbstractAlveliaRuntime {
	
	private ApplicationCore mApp;
	private Document mDoc;
	
	public MiniRuntime(ApplicationCore app) {
		mApp = app;
		mDoc = null;
	}
	
	@Override
	public void setActiveDocument(Document doc) {
		mDoc = doc;
	}

	@Override
	public Document getActiveDocument() {
		return mDoc;
	}

	@Override
	public Project getActiveProject() {
		// Until a document is set there is no project, so null is returned.
		if (mDoc == null) return null;
		return mDoc.getProject();
	}

	@Override
	public ApplicationCore getApplication() {
		return mApp;
	}
}
