#!/usr/bin/env bash
# Resolves a conflicted pom.xml during a merge: 3-way merge of everything but the build list, and
# the build list as (ours ∪ theirs) minus what either side removed from the base.
set -e
d=$(mktemp -d)
git show :1:pom.xml > $d/base; git show :2:pom.xml > $d/ours; git show :3:pom.xml > $d/theirs
python3 - $d <<'PY'
import sys
d=sys.argv[1]
def split(s):
    a=s.index('<build.list>')+len('<build.list>'); b=s.index('</build.list>')
    return s[:a]+'@@LIST@@'+s[b:], [l.strip() for l in s[a:b].splitlines() if l.strip()]
lists={}
for n in ['base','ours','theirs']:
    s=open(f'{d}/{n}').read(); t,l=split(s); open(f'{d}/{n}.t','w').write(t); lists[n]=l
base,ours,theirs=set(lists['base']),lists['ours'],lists['theirs']
rem=(base-set(ours))|(base-set(theirs))
out=[]
for l in ours+theirs:
    if l not in out and l not in rem: out.append(l)
open(f'{d}/list','w').write('\n'.join(sorted(out)))
PY
cp $d/ours.t $d/merged.t
git merge-file -p $d/ours.t $d/base.t $d/theirs.t > $d/merged.t || { echo "non-list conflict in pom.xml, resolve by hand: $d/merged.t"; exit 1; }
python3 - $d <<'PY'
import sys
d=sys.argv[1]
t=open(f'{d}/merged.t').read(); l=open(f'{d}/list').read().split('\n')
open('pom.xml','w').write(t.replace('@@LIST@@','\n'+''.join('      '+x+'\n' for x in l if x)+'    '))
PY
git add pom.xml
echo "pom.xml merged"
