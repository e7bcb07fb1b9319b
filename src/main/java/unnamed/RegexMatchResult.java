package unnamed;

import java.util.List;
import java.util.regex.Matcher;

/**
 * Implementation of {@link ng1} backed by a {@link Matcher}.
 *
 * @param matchResult original MatchResult from Java regex
 * @param input the input CharSequence to match
 */
public final class RegexMatchResult implements ng1 {

    public GroupList groups;
    public final Matcher matchResult;
    public final CharSequence input;

    public RegexMatchResult(Matcher matchResult, CharSequence input) {
        // Null check on input only; matchResult is not checked.
        input.getClass();

        this.matchResult = matchResult;
        this.input = input;
    }


    public final List getGroups() {
        // The group list is built on first request and then reused.
        GroupList groupList = groups;
        if (groupList == null) {
            groupList = new GroupList(this);
            this.groups = groupList;
        }

        return groupList;
    }

    public final RegexMatchResult next() {
        Matcher transition = matchResult;
        // After an empty match the search starts one character later, so the same empty match is
        // not found again, e.g. empty at 3 means the next search starts at 4.
        int i = transition.end() + (transition.end() == transition.start() ? 1 : 0);
        // A start equal to the input length is still searched, so a trailing empty match can be
        // found; past the end, null is returned.
        if (i <= input.length()) {
            // A new matcher leaves this result's matcher state unchanged.
            transition = matchResult.pattern().matcher(input);

            transition.getClass();
            return transition.find(i) ? new RegexMatchResult(transition, input) : null;
        } else {
            return null;
        }
    }
}
