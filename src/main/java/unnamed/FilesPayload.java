/*
 * Value object pairing a list of files with an optional orgId, giving equality, hashing and a text
 * form based on both fields. files is used without null checks, so it must be non-null; orgId may
 * be null.
 */
package unnamed;

import java.util.List;

public final class FilesPayload extends FilesPayloadBase
{
    public final List files;
    public final String orgId;

    public FilesPayload(List files, String orgId)
    {
        super();
        this.files = files;
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean equals;
        // The same instance is equal at once. Otherwise obj must be a FilesPayloadBase whose files
        // list equals this one and whose orgId matches, with two null orgIds counting as equal.
        if (obj != this)
        {
            if (obj instanceof FilesPayloadBase)
            {
                FilesPayload other = (FilesPayload) (FilesPayloadBase) obj;

                List paramFiles;
                List otherFiles;

                paramFiles = other.files;
                otherFiles = this.files;

                if (otherFiles.equals(paramFiles))
                {
                    String paramOrgId = other.orgId;
                    String paramString;

                    paramString = this.orgId;

                    if (paramString == null)
                    {
                        return paramOrgId == null;
                    }
                    else {
                        return paramString.equals(paramOrgId);
                    }
                }
            }

            equals = false;
        }
        else
        {
            equals = true;
        }

        return equals;
    }

    @Override
    public final int hashCode()
    {
        int hash;
        Object obj;

        // 0xF4243 is 1000003 in decimal, the same number as the multiplier. A null orgId
        // contributes 0, so the hash then depends on files alone.
        hash = (this.files.hashCode() ^ 0xF4243) * 1000003;
        int hashCode = 0;

        obj = this.orgId;

        if (obj != null)
        {
            hashCode = obj.hashCode();
        }

        return hash ^ hashCode;
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder("FilesPayload{files=");
        builder.append(this.files).append(", orgId=");
        // Calc.concat receives the builder, orgId and the closing brace to finish the text.
        return Calc.concat(builder, this.orgId, "}");
    }
}
