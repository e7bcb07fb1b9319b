// Stand-in for kotlin.text's MatcherMatchResult group list (renamed into unnamed): the groups of the match.
package unnamed;

import java.util.AbstractList;

public final class GroupList extends AbstractList {
    public final RegexMatchResult match;

    public GroupList(RegexMatchResult match) {
        this.match = match;
    }

    public Object get(int index) {
        return match.matchResult.group(index);
    }

    public int size() {
        return match.matchResult.groupCount() + 1;
    }
}
