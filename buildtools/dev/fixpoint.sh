#!/usr/bin/env bash
# Usage: fixpoint.sh WORKTREE WORKDIR
# Finds every file under WORKTREE/src/main/java that compiles with what is there now (starting from
# the whole tree and dropping files with errors until none are left), then writes the new build list
# into WORKTREE/pom.xml. Files already on the build list are reported if they fail.
set -euo pipefail
TOOLS=$(cd "$(dirname "$0")" && pwd)
WT=$(cd "$1" && pwd); FP=$2
rm -rf "$FP"; mkdir -p "$FP"
cd "$WT"
mvn -B -q compile -o >/dev/null 2>&1 || mvn -B -q compile >/dev/null 2>&1 || true
mvn -B -q -o dependency:build-classpath -Dmdep.outputFile="$FP/cp.txt" -Dmdep.includeScope=compile >/dev/null
# current build list, expanded, pinned
java "$WT/buildtools/PrepareAndroid.java" "$WT" /usr/share/android-framework-res/framework-res.apk "$(python3 $TOOLS/buildlist.py get "$WT/pom.xml")" >/dev/null
(cd "$WT/target/build-src" && find . -name '*.kt' -o -name '*.java' | sed 's#^\./##' | while read f; do if [ -f "$WT/src/main/java/$f" ]; then echo "$f"; fi; done) > "$FP/pinned.txt"
# Exclude twins (X.kt beside X.java) of pinned files from candidates
# Hide the excluded files while the whole tree is prepared, so R is generated without them.
while read -r x; do [ -n "$x" ] && [ -f "$WT/src/main/java/$x" ] && mv "$WT/src/main/java/$x" "$WT/src/main/java/$x.fpx"; done < $TOOLS/fixpoint-exclude.txt
java "$WT/buildtools/PrepareAndroid.java" "$WT" /usr/share/android-framework-res/framework-res.apk '**' >/dev/null || true
while read -r x; do [ -n "$x" ] && [ -f "$WT/src/main/java/$x.fpx" ] && mv "$WT/src/main/java/$x.fpx" "$WT/src/main/java/$x"; done < $TOOLS/fixpoint-exclude.txt
cp -r "$WT/target/build-src" "$FP/src"
# Files that must stay out although they compile alone (see the README).
while read -r x; do [ -n "$x" ] && rm -f "$FP/src/$x"; done < $TOOLS/fixpoint-exclude.txt
python3 - "$FP" <<'PY'
import os,sys
FP=sys.argv[1]; pinned=set(open(FP+'/pinned.txt').read().split())
stems={os.path.splitext(p)[0]:p for p in pinned}
for d,_,fs in os.walk(FP+'/src'):
    for f in fs:
        rel=os.path.relpath(os.path.join(d,f),FP+'/src'); st=os.path.splitext(rel)[0]
        if st in stems and stems[st]!=rel: os.remove(os.path.join(d,f)); print('twin excluded',rel)
PY
python3 $TOOLS/fixpoint_core.py "$WT" "$FP"
python3 $TOOLS/buildlist.py compress "$WT" "$FP"
python3 $TOOLS/buildlist.py set "$WT/pom.xml" "$FP/list.txt"
echo "build list written: $(wc -l < "$FP/list.txt") entries"
