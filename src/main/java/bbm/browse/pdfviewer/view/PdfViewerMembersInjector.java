/*
 * A static setter that writes a SearchViewContract into the pdfFileViewerPresenter field of a
 * PdfFileViewerFragment.
 */
package bbm.browse.pdfviewer.view;

import app.feature.contract.SearchViewContract;

import dagger.MembersInjector;

public abstract class PdfViewerMembersInjector implements MembersInjector<PdfFileViewerFragment> {
  
  public static void injectDataSource(PdfFileViewerFragment instance, SearchViewContract dataSource) {
    instance.pdfFileViewerPresenter = dataSource;
  }
}
