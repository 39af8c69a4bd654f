/*
 * Value object holding a module id. It writes the id into a ParamBuilder as the "prepare_module"
 * parameter and bases equality, hash code and string form on that id alone.
 */
package unnamed;

public final class PrepareModuleParams
    implements BannerParams
{

    public final int moduleId;

    public PrepareModuleParams(int i)
    {
        moduleId = i;
    }

    @Override
    public final void applyTo(ParamBuilder builder)
    {
        // The id goes in as its decimal string, so 7 becomes "7".
        builder.put("prepare_module", String.valueOf(moduleId));
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof PrepareModuleParams))
        {
            return false;
        } else
        {
            obj = (PrepareModuleParams)obj;
            return moduleId == ((PrepareModuleParams) (obj)).moduleId;
        }
    }

    @Override
    public final int hashCode()
    {
        return Integer.hashCode(moduleId);
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("PrepareModuleParams(moduleId=");
        stringbuilder.append(moduleId);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
