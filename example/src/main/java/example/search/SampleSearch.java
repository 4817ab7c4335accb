package example.search;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.search.IRemoteSearch;
import com.lansadex.remote.search.ISearchContext;
import com.lansadex.remote.search.ISearchQuery;
import com.lansadex.remote.search.ISearchRecord;
import com.lansadex.remote.search.ISearchResult;
import com.lansadex.remote.search.ISearchUser;
import com.lansadex.remote.search.RemoteSearchRecord;
import com.lansadex.remote.search.SearchException;
import com.lansadex.remote.search.TypeSearchError;

/**
 * An example search provider over a small list of documents of its own: a document is a hit
 * when its title or description holds every word of the query. It hands out at most "max" hits
 * after skipping "skip", and counts them all. The web app's SearchProvider service names it
 * (option SearchImpl in server-config.wsdd).
 */
public class SampleSearch implements IRemoteSearch
{
    /** title, description, URL */
    private static final String[][] DOCUMENTS = {
        {"Travel policy", "How to book trips and claim travel expenses", "http://intranet.example/docs/travel"},
        {"Expense report form", "The form for claiming expenses, with the approval steps", "http://intranet.example/docs/expenses"},
        {"Holiday calendar", "Public holidays and office closures this year", "http://intranet.example/docs/holidays"},
        {"Security handbook", "Passwords, badges and how to report an incident", "http://intranet.example/docs/security"},
        {"Office moves", "Planning a move, booking the movers and the expenses it may claim", "http://intranet.example/docs/moves"}
    };

    public ISearchResult basicSearch(ISearchQuery searchQuery, ISearchUser user, ISearchContext context)
        throws ServiceException
    {
        String query = searchQuery.getSearchString() == null ? "" : searchQuery.getSearchString().trim();
        if (query.length() == 0)
        {
            throw new SearchException(TypeSearchError.TYPE_OTHER_ERROR, "Enter a word to search for.");
        }
        String[] words = query.toLowerCase(Locale.ENGLISH).split("\\s+");
        List hits = new ArrayList();
        for (int i = 0; i < DOCUMENTS.length; i++)
        {
            String text = (DOCUMENTS[i][0] + " " + DOCUMENTS[i][1]).toLowerCase(Locale.ENGLISH);
            boolean all = true;
            for (int w = 0; w < words.length && all; w++)
            {
                all = text.indexOf(words[w]) >= 0;
            }
            if (all)
            {
                hits.add(DOCUMENTS[i]);
            }
        }

        ISearchResult result = searchQuery.getSearchResult();
        // the titles and descriptions are plain text, for the service to HTML-encode
        result.setDescriptionEncoded(false);
        result.setTotalNumberOfHits(hits.size());
        int from = Math.min(Math.max(searchQuery.getNumberToSkip(), 0), hits.size());
        int to = Math.min(hits.size(), from + Math.max(searchQuery.getMaxReturn(), 0));
        ISearchRecord[] records = new ISearchRecord[to - from];
        for (int i = from; i < to; i++)
        {
            String[] document = (String[]) hits.get(i);
            RemoteSearchRecord record = new RemoteSearchRecord();
            record.setTitle(document[0]);
            record.setDescription(document[1]);
            record.setOpenDocumentURL(document[2]);
            records[i - from] = record;
        }
        result.setSearchResultList(records);
        return result;
    }
}
